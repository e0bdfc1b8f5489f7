/*
 * Static setter that stores a FragmentInjectorFactory in the given MainActivity's fragmentFactory
 * field; nothing else.
 */
package ru.alnora.teremoktv.activities;

import ru.alnora.teremoktv.di.fragment.FragmentInjectorFactory;

public final class FragmentFactoryInjector {
  public static void setFragmentFactory(MainActivity instance, FragmentInjectorFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
