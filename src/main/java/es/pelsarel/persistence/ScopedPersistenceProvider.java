/*
 * Builds the real factory through Persistence.createEntityManagerFactory and wraps it in a
 * ScopedEntityManagerFactory. Container-managed factory creation and getProviderUtil are not
 * supported and throw UnsupportedOperationException.
 */
package es.pelsarel.persistence;

import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.spi.PersistenceProvider;
import javax.persistence.spi.PersistenceUnitInfo;
import javax.persistence.spi.ProviderUtil;

public class ScopedPersistenceProvider implements PersistenceProvider {

  @SuppressWarnings("unchecked")
  @Override
  public EntityManagerFactory createEntityManagerFactory(String emName, Map map) {
    // The unit name and properties pass unchanged to the standard bootstrap, and only the wrapper
    // is added.
    return new ScopedEntityManagerFactory(Persistence.createEntityManagerFactory(emName, map));
  }

  @SuppressWarnings("unchecked")
  @Override
  public EntityManagerFactory createContainerEntityManagerFactory(PersistenceUnitInfo info, Map map) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ProviderUtil getProviderUtil() {
    throw new UnsupportedOperationException();
  }

}
