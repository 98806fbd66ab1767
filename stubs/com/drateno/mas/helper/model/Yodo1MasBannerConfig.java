// Stand-in for the MAS SDK's banner config (a type only).
package com.drateno.mas.helper.model;

public class Yodo1MasBannerConfig {
}
