/*
 * Sends login and signup funnel events to an AnalyticsTracker through static helpers, so no
 * instance is needed. Welcome screen clicks, signup and login success and the complete-profile
 * screen carry a Bundle with a single method entry, set to sso or in_app from the boolean flag.
 * The four pre-auth migration events are sent with no parameters. Event names are fixed strings:
 * the six public ones can be referenced by other code, and the rest are reachable only through
 * these helpers.
 */
package com.fenvevo.merchant.reader.identitylib.tracking;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;

public class LoginFlowTracking {

  public static final String EVENT_SIGNUP_CLICKED = "welcome_screen_sign_up_clicked";
  public static final String EVENT_LOGIN_CLICKED = "welcome_screen_login_clicked";
  public static final String EVENT_SIGNUP_SUCCESS = "sign_up";
  public static final String EVENT_LOGIN_SUCCESS = "login";
  public static final String EVENT_COMPLETE_PROFILE_AFTER_SIGNUP = "completeprof_present_after_signup";
  public static final String EVENT_COMPLETE_PROFILE_AFTER_LOGIN = "completeprof_present_after_login";
  private static final String EVENT_PRE_AUTH_STARTED = "preauth_start";
  private static final String EVENT_PRE_AUTH_SCREEN_PRESENTED = "preauth_screen_present";
  private static final String EVENT_PRE_AUTH_SCREEN_CANCELED = "preauth_canceled";
  private static final String EVENT_PRE_AUTH_MAIN_SCREEN_PRESENTATION = "main_screen_present_after_preauth";
  private static final String METHOD = "method";
  private static final String METHOD_SSO = "sso";
  private static final String METHOD_IN_APP = "in_app";

  /**
   * Builds a new Bundle on each call, holding only the key method. true gives sso and false gives
   * in_app, so a login click with the flag true is tracked as welcome_screen_login_clicked with
   * method=sso.
   */
  private static Bundle generateTrackingParams(boolean isSso) {
    final Bundle bundle = new Bundle();
    final String method = isSso ? METHOD_SSO : METHOD_IN_APP;
    bundle.putString(METHOD, method);
    return bundle;
  }

  public static void trackSignupClicked(AnalyticsTracker analyticsTracker,
                                        boolean useRotseSso) {
    analyticsTracker.trackEvent(EVENT_SIGNUP_CLICKED, generateTrackingParams(useRotseSso));
  }

  public static void trackLoginClicked(AnalyticsTracker analyticsTracker,
                                       boolean useRotseSso) {
    analyticsTracker.trackEvent(EVENT_LOGIN_CLICKED, generateTrackingParams(useRotseSso));
  }

  public static void trackSignupSuccess(AnalyticsTracker analyticsTracker,
                                        boolean useRotseSso) {
    analyticsTracker.trackEvent(EVENT_SIGNUP_SUCCESS, generateTrackingParams(useRotseSso));
  }

  public static void trackLoginSuccess(AnalyticsTracker analyticsTracker,
                                       boolean useRotseSso) {
    analyticsTracker.trackEvent(EVENT_LOGIN_SUCCESS, generateTrackingParams(useRotseSso));
  }

  /**
   * isSignup picks the event name and useRotseSso picks the method value. For example, isSignup
   * false with useRotseSso false sends completeprof_present_after_login with method=in_app, while
   * isSignup true with useRotseSso true sends completeprof_present_after_signup with method=sso.
   */
  public static void trackCompleteProfile(AnalyticsTracker analyticsTracker,
                                          boolean useRotseSso, boolean isSignup) {
    analyticsTracker
        .trackEvent(isSignup ? EVENT_COMPLETE_PROFILE_AFTER_SIGNUP :
                EVENT_COMPLETE_PROFILE_AFTER_LOGIN,
            generateTrackingParams(useRotseSso));
  }

  /**
   * Passes null rather than a Bundle, so this pre-auth event and the three after it are sent
   * without a method parameter.
   */
  public static void trackAuthMigrationStarted(AnalyticsTracker analyticsTracker) {
    analyticsTracker.trackEvent(EVENT_PRE_AUTH_STARTED, null);
  }

  public static void trackAuthMigrationCanceled(AnalyticsTracker analyticsTracker) {
    analyticsTracker.trackEvent(EVENT_PRE_AUTH_SCREEN_CANCELED, null);
  }

  public static void trackAuthMigrationScreenPresented(AnalyticsTracker analyticsTracker) {
    analyticsTracker.trackEvent(EVENT_PRE_AUTH_SCREEN_PRESENTED, null);
  }

  public static void trackMainScreenPresentationAfterAuthMigration(AnalyticsTracker analyticsTracker) {
    analyticsTracker.trackEvent(EVENT_PRE_AUTH_MAIN_SCREEN_PRESENTATION, null);
  }
}
