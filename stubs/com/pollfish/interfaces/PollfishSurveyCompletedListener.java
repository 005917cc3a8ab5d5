/*
 * Stand-in for Pollfish's PollfishSurveyCompletedListener (Pollfish survey SDK), which no registry
 * serves. No survey is ever shown, so it is never called back.
 */
package com.pollfish.interfaces;

public interface PollfishSurveyCompletedListener {
    void onPollfishSurveyCompleted(boolean playfulSurvey, int surveyPrice);
}
