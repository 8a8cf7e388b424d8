/*
 * Rating states read by FreshnessConverter; NoFreshness marks a missing or unknown value.
 */
package com.dalvitro.cinematics.reviews;

public enum Freshness {

    NoFreshness, Rotten, Fresh, Upright, Spilled, CertifiedFresh

}
