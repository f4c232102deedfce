// Stand-in for Firebase Remote Config's ConfigUpdate, the notice of a changed server template.
package com.google.firebase.remoteconfig;

public class ConfigUpdate {
}
