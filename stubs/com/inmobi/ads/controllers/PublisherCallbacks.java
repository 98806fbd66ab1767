// Stand-in for InMobi's publisher callbacks base; no member is called here.
package com.inmobi.ads.controllers;

public class PublisherCallbacks {
}
