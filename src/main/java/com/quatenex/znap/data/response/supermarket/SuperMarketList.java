package com.quatenex.znap.data.response.supermarket;

/**
 * Reply of offers/supermarkets. Its one caller's callback reads nothing from it.
 */
public class SuperMarketList {
}
