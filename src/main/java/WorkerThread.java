/**
 * Loads one slot of a Target on its own thread, then sets the target's state to that slot and,
 * unless Settings.mode is 7, restores the idle mode.
 */
public final class WorkerThread extends Thread {
  public Target task;
  public int slot = -1, progress = 0;
  
  public WorkerThread(Target task, int slot) {
    this.task = task;
    this.slot = slot;
    // State -2 is set in the constructor, so it holds from creation until run has finished
    // loading.
    task.setState(-2);
  }
  
  public final void run() {
    Thread.yield();
    task.load(slot);
    progress = 100;
    Thread.yield();
    task.setState(slot);
    if (Settings.mode != 7)
      Settings.currentMode = Settings.idleMode;
  }
}
