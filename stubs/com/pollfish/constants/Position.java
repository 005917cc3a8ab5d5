/*
 * Stand-in for Pollfish's Position (Pollfish survey SDK), which no registry serves: where the
 * survey indicator would sit.
 */
package com.pollfish.constants;

public enum Position {
    TOP_LEFT, BOTTOM_LEFT
}
