/*
 * Builds the same "default" factory as PersistenceManager but wraps it in
 * LazyScopedEntityManagerFactory before it is cached.
 */
package es.pelsarel.persistence;

import javax.persistence.EntityManagerFactory;

public class ScopedPersistenceManager extends PersistenceManager {

  @Override
  protected EntityManagerFactory createEntityManagerFactory() {
    return new LazyScopedEntityManagerFactory(super.createEntityManagerFactory());
  }

}
