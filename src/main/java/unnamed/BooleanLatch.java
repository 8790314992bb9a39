package unnamed;

/** A boolean-based synchronization aid that blocks a thread until it is opened. */
public class BooleanLatch {

  public volatile boolean open;

  /** Opens the latch if it was not opened. It also wakes up the threads waiting for it. */
  public synchronized void signal() {
    boolean wasOpened = open;
    open = true;
    if (!wasOpened) {
      notifyAll();
    }
  }

  /**
   * Causes the current thread to wait until the latch is opened.
   *
   * @throws InterruptedException If the thread is interrupted while waiting.
   */
  public synchronized void await() throws InterruptedException {
    while (!open) {
      wait();
    }
  }

  /** Resets the latch to initial closed state. */
  public synchronized void reset() {
    open = false;
  }

  public synchronized void setOpen(boolean open) {
    if(open)signal();
    else reset();
  }
}
