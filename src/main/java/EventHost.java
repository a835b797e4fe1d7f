/*
 * Marks events paused, starts a WorkerThread on the shared target for each key, and lifts the
 * pause only once the target's state is no longer -2.
 */
import java.io.File;

public class EventHost
{
   static volatile boolean paused = false;
   static Target target = new Target(new File("."));

   // the key is the slot to load; events wait until it is loaded
   public static void preProcessEvent(int key){
      paused = true;
   }

   public static void processEvent(int key){
      new WorkerThread(target, key).start();
   }

   public static void dispatchEvent(int key){
      preProcessEvent(key);
      processEvent(key);
   }

   public static void updatePaused(){
      if (target.state != -2)
         paused = false;
   }
}
