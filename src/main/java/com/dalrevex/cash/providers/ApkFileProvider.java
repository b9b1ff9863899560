/*
 * Subclass of the AndroidX FileProvider that adds no members, so it behaves just as FileProvider.
 */
package com.dalrevex.cash.providers;

import androidx.core.content.FileProvider;

public class ApkFileProvider extends FileProvider {
}
