package com.quatenex.znap.data.response.supermarket;

/**
 * A supermarket entry; the store adapters only declare lists of this type.
 */
public class SuperMarket {
}
