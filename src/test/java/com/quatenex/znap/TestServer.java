package com.quatenex.znap;

import java.io.IOException;

import localbackend.LocalBackend;
import localbackend.PayGateway;

/**
 * Starts the local backend (stubs/server) once on a free port and points the app's API base
 * (system property "znap.api.base", read when Retrofit is built) and its web pages ("znap.quiz.url",
 * "znap.history.url", "znap.help.url", "znap.brochure.url") at it, and
 * the payment gateway's base ("znap.gateway.base") at its stand-in, which declines every payment. Call it first in
 * a test.
 */
public final class TestServer {

    private static LocalBackend server;

    private TestServer() {
    }

    public static synchronized LocalBackend get() {
        if (server == null) {
            try {
                server = new LocalBackend().start(0);
                System.setProperty("znap.gateway.base", PayGateway.start());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("znap.api.base", server.baseUrl());
            System.setProperty("znap.quiz.url", server.quizUrl());
            System.setProperty("znap.history.url", server.historyUrl());
            System.setProperty("znap.help.url", server.helpUrl());
            System.setProperty("znap.brochure.url", server.brochureUrl());
        }
        return server;
    }
}
