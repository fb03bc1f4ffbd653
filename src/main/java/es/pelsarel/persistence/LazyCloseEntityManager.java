/*
 * Wraps an EntityManager so that close() does nothing; the real close happens only through
 * lazyClose, which then notifies the registered listener.
 */
package es.pelsarel.persistence;

import javax.persistence.EntityManager;

public class LazyCloseEntityManager extends EntityManagerProxy {

  private LazyCloseListener listener;

  public LazyCloseEntityManager(EntityManager delegate) {
    super(delegate);
  }

  public void setLazyCloseListener(LazyCloseListener listener) {
    this.listener = listener;
  }

  @Override
  public void close() {
  }

  /**
   * setLazyCloseListener must have been called first, because the listener is invoked right after
   * the delegate closes, with no null check.
   */
  public void lazyClose() {
    super.close();
    listener.lazilyClosed();
  }

}
