/*
 * Runs the program against a temporary folder of slot files. Loaded text is checked through
 * captured standard output, and queue size and target state directly. All tests share one event
 * thread, the captured output, EventHost.target and Settings, so each test sets the values it
 * needs.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProgramTest
{
   @ClassRule
   public static TemporaryFolder tmp = new TemporaryFolder();
   static ByteArrayOutputStream out = new ByteArrayOutputStream();
   static File dir;

   // the one start of the event thread, as Main joins the classes
   @BeforeClass
   public static void start() throws Exception {
      dir = tmp.getRoot();
      for (int i = 1; i <= 5; i++){
         FileWriter w = new FileWriter(new File(dir, "slot" + i + ".txt"));
         // Each file holds one line and a newline, which load drops, so slot 1 prints as "slot 1:
         // text1".
         w.write("text" + i + "\n");
         w.close();
      }
      // Autoflush puts each println into out at once for waitFor to see.
      System.setOut(new PrintStream(out, true));
      EventHost.target = new Target(dir);
      System.setIn(new ByteArrayInputStream("1\n2\n".getBytes()));
      // Main returns once the queue is empty or null, so the test at 134 sees an empty queue.
      Main.main(new String[0]);
   }

   static void waitFor(String s) throws Exception {
      // Polls up to 100 times at 20 ms, about two seconds, then fails with the whole captured
      // output as the message.
      for (int i = 0; i < 100 && out.toString().indexOf(s) < 0; i++)
         Thread.sleep(20);
      assertTrue(out.toString(), out.toString().indexOf(s) >= 0);
   }

   @Test
   public void startLoadsEachSlotRead() throws Exception {
      assertEquals(0, EventQueueThread.queue.size());
      waitFor("slot 1: text1");
      waitFor("slot 2: text2");
   }

   @Test
   public void queuedEventsWaitWhilePaused() throws Exception {
      Target loading = new Target(dir);
      // updatePaused keeps the pause while state is -2, so the event is expected to stay queued
      // until state becomes 0.
      loading.setState(-2);
      EventHost.target = loading;
      EventHost.preProcessEvent(3);
      EventQueueThread.enqueue(3);
      Thread.sleep(200);
      assertEquals(1, EventQueueThread.queue.size());
      loading.setState(0);
      waitFor("slot 3: text3");
   }

   @Test
   public void eventThatThrowsIsRemoved() throws Exception {
      EventHost.target = null;
      EventQueueThread.enqueue(1);
      Thread.sleep(200);
      EventHost.target = new Target(dir);
      assertEquals(0, EventQueueThread.queue.size());
   }

   @Test
   public void dispatchLoadsAtOnceAndDropsNegativeKeys() throws Exception {
      Target target = new Target(dir);
      EventHost.target = target;
      // A negative key is expected to be dropped, leaving the new target at its initial -1.
      EventQueueThread.dispatch(-1);
      assertEquals(-1, target.state);
      EventQueueThread.dispatch(4);
      waitFor("slot 4: text4");
   }

   @Test
   public void workerLoadsSlotAndSetsIdleMode() {
      Target target = new Target(dir);
      WorkerThread worker = new WorkerThread(target, 5);
      assertEquals(-2, target.state);
      Settings.mode = 0;
      Settings.idleMode = 1;
      Settings.currentMode = 2;
      worker.run();
      assertEquals(100, worker.progress);
      assertEquals(5, target.state);
      assertEquals(1, Settings.currentMode);
      assertTrue(out.toString().indexOf("slot 5: text5") >= 0);
   }

   @Test
   public void mode7KeepsModeAndMissingSlotLoadsEmpty() {
      Target target = new Target(dir);
      Settings.mode = 7;
      Settings.idleMode = 1;
      Settings.currentMode = 2;
      new WorkerThread(target, 9).run();
      assertEquals(9, target.state);
      assertEquals(2, Settings.currentMode);
      // Slot 9 has no file, so the text is empty and println ends the line with the platform
      // separator.
      assertTrue(out.toString().indexOf("slot 9: " + System.lineSeparator()) >= 0);
   }
}
