// Stand-in for WorldGuard's RegionContainer: reads the regions file.
package com.sk89q.worldguard.bukkit;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public record RegionContainer(File regions) {

	public RegionQuery createQuery() {
		// Unlike WorldGuard, this rereads regions.yml on every query.
		try (Reader in = new FileReader(regions)) {
			return new RegionQuery(new Yaml().load(in));
		} catch (IOException e) {
			return new RegionQuery(Map.of());
		}
	}
}
