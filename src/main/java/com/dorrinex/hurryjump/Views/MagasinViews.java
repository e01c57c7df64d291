/*
 * Empty class with no members and no behaviour.
 */
package com.dorrinex.hurryjump.Views;

public class MagasinViews {
}
