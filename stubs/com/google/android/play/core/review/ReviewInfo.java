// Stand-in for Play in-app review's ReviewInfo (see ReviewManagerFactory).
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
