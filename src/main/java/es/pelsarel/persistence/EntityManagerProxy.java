/*
 * Base for EntityManager wrappers: Lombok generates each EntityManager method to forward to the
 * delegate, so subclasses override only what they change.
 */
package es.pelsarel.persistence;

import javax.persistence.EntityManager;

import lombok.experimental.Delegate;

public abstract class EntityManagerProxy implements EntityManager {

  @Delegate
  private final EntityManager delegate;

  public EntityManagerProxy(EntityManager delegate) {
    this.delegate = delegate;
  }

}
