// Stand-in for AdMob's old SDK: a request for an ad.
package com.google.ads;

public class AdRequest {
}
