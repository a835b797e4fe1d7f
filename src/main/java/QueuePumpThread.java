import java.util.Vector;

public class QueuePumpThread extends Thread
{
   static Vector queue;
   static boolean active = false;
   static boolean idle = false;
   static int count = 0;

   public static void enqueue(int i)
   {
      if(queue == null) queue = new Vector(1, 1);

      queue.addElement(new Integer(i));
   }

   /**
    * Negative indices are dropped.
    */
   public static void forwardIndex(int i) { if(i >= 0) Dispatcher.handleIndex(i); }

   public void run()
   {
      // Every 50 ms, hand queued indices to the dispatcher unless it is suspended
      for(;;)
         try
         {
            count++;
            idle = false;
            active = true;

            int size = 0;
            if(queue != null)
               size = queue.size();

            if(size > 0 && Dispatcher.suspended == false)
            {
               // Only entries counted before draining are handed over; anything enqueued meanwhile
               // waits for the next pass.
               for(int i = 0; i < size; i++)
               {
                  int index = ((Integer) queue.elementAt(0)).intValue();
                  // The head is removed after both dispatcher calls, even if either throws, so
                  // that index cannot block the queue.
                  try
                  {
                     Dispatcher.beginIndex(index);
                     Dispatcher.endIndex(index);
                  }
                  finally
                  {
                     queue.removeElementAt(0);
                  }
               }
            }

            if(Dispatcher.suspended == true)
            {
               Dispatcher.refresh();
            }

            idle = true;
            Thread.sleep(50);
         }
         catch(Exception e){}
   }
}
