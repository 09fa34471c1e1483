/*
 * Two edge modes: NONE, which PagerLayout starts with, and DROP.
 */
package app.indicator.page.core.animation.type;

/**
 * How indicator items behave at the pager's edges.
 */
public enum EdgeEffect {
    NONE, DROP
}
