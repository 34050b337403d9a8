/*
 * Adds no members to FormBinder; only its class name distinguishes it.
 */
package org.prinevik.inno.plugins.option;

import org.prinevik.apps.form.model.FormBinder;

public class BothOption extends FormBinder {
}
