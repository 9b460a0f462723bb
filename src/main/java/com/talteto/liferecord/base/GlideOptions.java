package com.talteto.liferecord.base;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests keeps as its defaults.
 */
public final class GlideOptions extends RequestOptions {
    /**
     * Adds nothing; every option comes from RequestOptions.
     */
    public GlideOptions() {
    }
}
