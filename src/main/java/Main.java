/*
 * Starts a daemon event thread and enqueues each standard-input line as an integer. After input
 * ends, it polls every 50 ms until the queue is empty or null.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Main
{
   public static void main(String[] args) throws Exception {
      EventQueueThread events = new EventQueueThread();
      events.setDaemon(true);
      events.start();
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      String line;
      // A non-numeric line throws NumberFormatException, which ends main before the drain loop.
      while ((line = in.readLine()) != null)
         EventQueueThread.enqueue(Integer.parseInt(line));
      // loads already started finish after this
      while (EventQueueThread.queue != null && EventQueueThread.queue.size() > 0)
         Thread.sleep(50);
   }
}
