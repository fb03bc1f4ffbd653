/*
 * Closes the shared entity manager factory when the servlet context shuts down; startup needs no
 * work because PersistenceManager creates the factory on first use.
 */
package es.pelsarel.persistence;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class PersistenceAppListener implements ServletContextListener {

  @Override
  public void contextInitialized(ServletContextEvent evt) {
  }

  @Override
  public void contextDestroyed(ServletContextEvent evt) {
    PersistenceManager.getInstance().closeEntityManagerFactory();
  }

}
