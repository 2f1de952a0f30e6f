/*
 * Lets a file chooser show folders for browsing, plus files whose lower-cased names end in one of
 * six shapefile extensions.
 */
package fme;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Ficheiros de cartografia (shapefile).
 */
class GeoFileFilter extends FileFilter {
  public boolean accept(File f) {
    return f.isDirectory() || f.getName().toLowerCase().matches(".*\\.(dbf|prj|shp|shx|sbn|sbx)");
  }

  public String getDescription() {
    return "Ficheiros de cartografia (*.shp, *.shx, *.dbf, *.prj, *.sbn, *.sbx)";
  }
}
