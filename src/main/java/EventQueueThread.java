import java.util.Vector;

public class EventQueueThread extends Thread
{
   static Vector queue = null;
   static boolean done  = false;
   static boolean idle  = false;
   static int cycles = 0;

   public static void enqueue(int i){
      if (queue == null){
    	 queue = new Vector(1,1);
      }
      queue.addElement(i);
   }//enqueue

   public static void dispatch(int i){
	      if (i >= 0)
		   EventHost.dispatchEvent(i);

	}
//event dispatch loop
   public void run(){
      int q,i;
      int stagedEventKey;
      while (true){
    	 try {
     	    cycles++;
            idle = false;
            done = true; 
            q = 0; 
            if (queue != null) q = queue.size();
            // queued events wait while the host is paused
            if (q > 0 && EventHost.paused == false){
               // Only the q events present when the cycle starts are handled; events enqueued
               // meanwhile wait for the next cycle.
               for(i = 0; i < q; i++){
                  stagedEventKey = ((Integer)(queue.elementAt(0))).intValue();
                  // Removal comes after processing; an event that throws is removed too, so it
                  // cannot block the queue.
                  try {
                     EventHost.preProcessEvent(stagedEventKey);
                     EventHost.processEvent(stagedEventKey);
                  } finally {
                     queue.removeElementAt(0);
                  }
            }// for each queued/staged event
         }// if there are events in the queue
         if (EventHost.paused == true) {
 	        EventHost.updatePaused();
         }
         idle = true;
         try{
            // Polls about every 50 ms.
            Thread.sleep(50);
         }catch(Exception ee){
         }
      }catch(Exception e){}
      }
   }//run
}
