/*
 * Checks the scoping rules: one manager per thread, a close that is deferred until the request
 * ends, and a new manager on every call once the unscoped PersistenceManager is registered.
 */
package es.pelsarel.persistence;

import static org.junit.Assert.*;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.Test;

public class PersistenceTest {

  @Test
  public void threadScoped() throws Exception {
    EntityManagerFactory emf = new ScopedPersistenceProvider().createEntityManagerFactory("default", java.util.Collections.singletonMap("a", "b"));
    assertEquals("b", emf.getProperties().get("a"));
    EntityManager em = emf.createEntityManager();
    assertSame(em, emf.createEntityManager());
    // supplyAsync runs on another thread, whose ThreadLocal slot is empty, so that thread gets its
    // own manager.
    assertNotSame(em, java.util.concurrent.CompletableFuture.supplyAsync(emf::createEntityManager).get());
    em.close();
    // The closed manager fails the isOpen() check, so the next call on this thread gets a new one.
    assertNotSame(em, emf.createEntityManager());
    emf.close();
  }

  @Test
  public void proxyPassesCalls() {
    EntityManager em = PersistenceManager.getInstance().getEntityManagerFactory().createEntityManager();
    assertEquals(1, em.createNativeQuery("select 1").getSingleResult());
  }

  @Test
  public void requestScoped() {
    ScopedEntityManagerFactory emf = (ScopedEntityManagerFactory) PersistenceManager.getInstance().getEntityManagerFactory();
    EntityManager em = emf.createEntityManager();
    // This close() is ignored, so the manager stays open until the request listener closes it
    // lazily and clears this thread's entry.
    em.close();
    assertTrue(em.isOpen());
    PersistenceAppRequestListener listener = new PersistenceAppRequestListener();
    listener.requestDestroyed(null);
    assertFalse(em.isOpen());
    assertNull(emf.getEntityManager());
    listener.contextDestroyed(null);
    // The factory is expected to be closed once the context is destroyed.
    assertFalse(emf.isOpen());
  }

  @Test
  public void plainManager() {
    PersistenceManagerFactory.register(PersistenceManager.class);
    EntityManagerFactory emf = PersistenceManager.getInstance().getEntityManagerFactory();
    assertNotSame(emf.createEntityManager(), emf.createEntityManager());
    // Registers the scoped manager again so that later tests get the scoped factory.
    PersistenceManagerFactory.register(ScopedPersistenceManager.class);
  }

}
