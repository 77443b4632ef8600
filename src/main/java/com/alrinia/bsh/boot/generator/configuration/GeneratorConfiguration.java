/*
 * Registers the generator's Spring beans by scanning the com.alrinia.bsh.boot.generator package
 * tree.
 */
package com.alrinia.bsh.boot.generator.configuration;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan({"com.alrinia.bsh.boot.generator"})
public class GeneratorConfiguration {
}
