/*
 * Stand-in for com.amap.api.services.core.SuggestionCity of the AMap search SDK (com.amap.api:search): a small replacement
 * written for this project, because the real search asks AMap's servers. A city suggested when a keyword finds
 * nothing; the stand-in suggests none.
 */
package com.amap.api.services.core;

public class SuggestionCity {
}
