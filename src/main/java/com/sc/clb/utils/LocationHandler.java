package com.sc.clb.utils;

/**
 * Location helper of the board pages. The pages only declare a field of this type and never
 * call it, so it has no members.
 */
public class LocationHandler {
}
