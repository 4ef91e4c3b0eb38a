/*
 * Declares an empty class with no fields or methods.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils;

public class clans {

}
