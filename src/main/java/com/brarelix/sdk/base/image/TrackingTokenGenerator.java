package com.brarelix.sdk.base.image;

/**
 * The part of a tracking request that tells what happened: "&action=n" for a wall or browser
 * action (1 page opened in the browser, 2 download clicked, 3 download finished, 4 app opened), or
 * "&adplace=p" for an ad shown at a place.
 */
public final class TrackingTokenGenerator {

    public static final String generate(int action) {
        return "&action=" + action;
    }

    public static final String generate(String adPlace) {
        return "&adplace=" + (adPlace == null ? "" : adPlace);
    }
}
