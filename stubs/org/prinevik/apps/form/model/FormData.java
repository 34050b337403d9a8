// Stands in for the host platform.
package org.prinevik.apps.form.model;

import java.util.HashMap;

public class FormData extends HashMap<String, String> {
}
