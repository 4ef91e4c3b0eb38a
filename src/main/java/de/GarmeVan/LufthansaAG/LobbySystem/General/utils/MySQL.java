/*
 * Holds one JDBC connection built from host, port and database. getConnection returns it, or first
 * replaces it when it is missing or fails a validity check.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.General.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * One connection to a MySQL-type database; getConnection opens it again when it was closed.
 */
public class MySQL
{
  private final String url;
  private final String user;
  private final String password;
  private Connection connection;
  
  public MySQL(String host, int port, String database, String user, String password)
  {
    this.url = "jdbc:mysql://" + host + ":" + port + "/" + database;
    this.user = user;
    this.password = password;
    try
    {
      // The connection is tried once at construction; a failure is only printed, and the next
      // getConnection tries again.
      getConnection();
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Synchronized, so two threads can't both see an invalid connection and each open a new one.
   */
  public synchronized Connection getConnection()
    throws SQLException
  {
    // isValid waits at most 2 seconds for an answer before the connection counts as dead.
    if ((this.connection == null) || (!this.connection.isValid(2))) {
      this.connection = DriverManager.getConnection(this.url, this.user, this.password);
    }
    return this.connection;
  }
}
