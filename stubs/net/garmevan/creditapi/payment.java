// Replacement for the network's CreditAPI plug-in, which cannot be had here: the two currencies.
package net.garmevan.creditapi;

public enum payment { CREDITS, COINS }
