/*
 * Empty subclass of BaseItem that adds no fields or behavior.
 */
package org.telegram.ui.Components;

import base.BaseItem;

public final class Placeholder extends BaseItem {
}
