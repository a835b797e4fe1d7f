/**
 * Three shared static mode integers, each starting at zero.
 */
public class Settings
{
   static int mode = 0;
   static int currentMode = 0;
   static int idleMode = 0;
}
