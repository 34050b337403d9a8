// Stands in for the host platform.
package org.prinevik.apps.form.model;

public class Form extends Element {
}
