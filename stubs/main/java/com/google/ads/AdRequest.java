// Stand-in for the old AdMob SDK's ad request, which is not served.
package com.google.ads;

public class AdRequest {
}
