package com.dorrinex.hurryjump.Views;

/**
 * Declares no fields or methods.
 */
public class MagasinViews {
}
