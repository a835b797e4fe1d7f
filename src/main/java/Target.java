/*
 * Keeps a folder and a volatile state, and loads a numbered slot file from that folder. The slot's
 * lines are printed, joined by newlines.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Target
{
   File folder;
   // read by the event thread, set by the worker
   volatile int state = -1;

   public Target(File folder){
      this.folder = folder;
   }

   public void setState(int s){
      state = s;
   }

   // a slot without a file loads as empty text
   public void load(int slot){
      String text = "";
      // Any IOException, a missing file included, is swallowed, and the text read so far is still
      // printed.
      try {
         BufferedReader in = new BufferedReader(new FileReader(new File(folder, "slot" + slot + ".txt")));
         String line = in.readLine();
         while (line != null){
            text += line;
            line = in.readLine();
            // The newline is added only when another line follows, so the trailing one is dropped:
            // "text1\n" yields "text1".
            if (line != null) text += "\n";
         }
         in.close();
      }catch(IOException e){
      }
      System.out.println("slot " + slot + ": " + text);
   }
}
