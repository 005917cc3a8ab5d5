/*
 * Stand-in for Pollfish's PollfishSurveyReceivedListener (Pollfish survey SDK), which no registry
 * serves. No survey service exists, so it is never called back and has no method.
 */
package com.pollfish.interfaces;

public interface PollfishSurveyReceivedListener {
}
