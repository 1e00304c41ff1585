package com.quatenex.znap.data.response.screens;

/**
 * Reply of the onboarding and help screen calls; the screens only wait for it and read nothing.
 */
public class WelcomeResponse {
}
