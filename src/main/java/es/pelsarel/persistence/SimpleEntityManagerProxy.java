/*
 * Concrete EntityManagerProxy that only passes its delegate to the superclass.
 */
package es.pelsarel.persistence;

import javax.persistence.EntityManager;

public class SimpleEntityManagerProxy extends EntityManagerProxy {

  public SimpleEntityManagerProxy(EntityManager delegate) {
    super(delegate);
  }

}
