/*
 * Callback whose one method, lazilyClosed, reports a lazy close.
 */
package es.pelsarel.persistence;

public interface LazyCloseListener {
  
  void lazilyClosed();
  
}
