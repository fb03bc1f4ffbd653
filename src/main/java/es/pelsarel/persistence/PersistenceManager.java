/*
 * Keeps one lazily created EntityManagerFactory for the persistence unit "default". Subclasses
 * change which factory is built by overriding createEntityManagerFactory. Closing clears the
 * field, so the next getEntityManagerFactory call builds a fresh factory.
 */
package es.pelsarel.persistence;

import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class PersistenceManager {

  public static final Logger log = Logger.getLogger(PersistenceManager.class.getName());

  private EntityManagerFactory emf;

  public static PersistenceManager getInstance() {
    return PersistenceManagerFactory.getInstance();
  }

  /**
   * Synchronized so that concurrent first calls create only one factory.
   */
  public synchronized EntityManagerFactory getEntityManagerFactory() {
    if (emf == null) {
      emf = createEntityManagerFactory();
    }
    return emf;
  }

  protected EntityManagerFactory createEntityManagerFactory() {
    return Persistence.createEntityManagerFactory("default");
  }

  public void closeEntityManagerFactory() {
    if (emf != null) {
      emf.close();
      emf = null;
    }
  }

}
