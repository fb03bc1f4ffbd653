/*
 * Makes the no-argument createEntityManager hand each thread one shared manager until that manager
 * is closed. All other factory methods go to the wrapped factory. A ThreadLocal holds each
 * thread's current manager, and lazilyClosed removes the calling thread's entry so its next call
 * opens a new one.
 */
package es.pelsarel.persistence;

import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import lombok.experimental.Delegate;

public class ScopedEntityManagerFactory implements EntityManagerFactory, LazyCloseListener {

  private interface Creation {
    EntityManager createEntityManager();
    EntityManager createEntityManager(Map map);
  }

  /**
   * Lombok forwards every EntityManagerFactory method except the two createEntityManager
   * signatures in Creation, which this class writes itself.
   */
  @Delegate(excludes = Creation.class)
  private final EntityManagerFactory emf;

  private final ThreadLocal<EntityManagerProxy> current = new ThreadLocal<>();

  public ScopedEntityManagerFactory(EntityManagerFactory emf) {
    this.emf = emf;
  }

  @Override
  public EntityManager createEntityManager(Map map) {
    return new SimpleEntityManagerProxy(emf.createEntityManager(map));
  }

  @Override
  public EntityManager createEntityManager() {
    EntityManagerProxy em = getEntityManager();
    // A stored manager that is no longer open is replaced, as is a missing one on a thread's first
    // call.
    if (em == null || !em.isOpen()) {
      // The cast relies on the map overload returning an EntityManagerProxy subclass.
      em = (EntityManagerProxy) createEntityManager((Map) null);
      createEntityManager(em);
    }
    return em;
  }

  protected void createEntityManager(EntityManagerProxy em) {
    current.set(em);
  }

  protected EntityManagerProxy getEntityManager() {
    return current.get();
  }

  @Override
  public void lazilyClosed() {
    current.remove();
  }

}
