/*
 * When each servlet request ends, lazily closes the entity manager held by the scoped factory;
 * request start does nothing.
 */
package es.pelsarel.persistence;

import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

public class PersistenceAppRequestListener extends PersistenceAppListener implements ServletRequestListener {
  
  @Override
  public void requestInitialized(ServletRequestEvent evt) {
  }

  @Override
  public void requestDestroyed(ServletRequestEvent evt) {
    PersistenceManager pm = PersistenceManager.getInstance();
    // Other manager types are left untouched, since only this branch casts the factory.
    if (pm instanceof ScopedPersistenceManager) {
      LazyCloseEntityManager em = (LazyCloseEntityManager)((ScopedEntityManagerFactory)pm.getEntityManagerFactory()).getEntityManager();
      // A null manager means there is nothing to close for this request.
      if (em!=null) {
        em.lazyClose();
      }
    }
  }
  
}
