/*
 * Reads an XML resource that sits next to this class and walks the root's direct child elements in
 * document order. Each child named "pagina" becomes an fmePagina, with its tag, classe, caption
 * and param entries, appended to paginas. Every other child is stored by tag name, with its
 * trimmed text, in the shared hconfig map.
 */
package fme;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Le um ficheiro de configuracao (junto a esta classe): <config> da as definicoes (hconfig) e
 * <formulario> as paginas, por ordem.
 */
class CParseConfig {
  /**
   * Static, so entries from every instance end up in one map, and a repeated tag keeps the last
   * text read.
   */
  static HashMap<String, String> hconfig = new HashMap<String, String>();
  Vector<fmePagina> paginas = new Vector<fmePagina>();

  CParseConfig(String nome) throws Exception {
    try (InputStream in = CParseConfig.class.getResourceAsStream(nome)) {
      Element raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
      NodeList l = raiz.getChildNodes();
      for (int i = 0; i < l.getLength(); i++) {
        // Text and comment nodes between elements are skipped.
        if (l.item(i).getNodeType() != Node.ELEMENT_NODE) continue;
        Element e = (Element) l.item(i);
        if (!e.getTagName().equals("pagina")) {
          hconfig.put(e.getTagName(), e.getTextContent().trim());
          continue;
        }
        fmePagina p = new fmePagina();
        p.tag = e.getAttribute("tag");
        p.classe = e.getAttribute("classe");
        p.caption = e.getAttribute("caption");
        // getElementsByTagName searches all descendants, so nested param elements count too; an
        // absent attribute reads as an empty string.
        NodeList ps = e.getElementsByTagName("param");
        for (int k = 0; k < ps.getLength(); k++)
          p.params.put(((Element) ps.item(k)).getAttribute("nome"), ((Element) ps.item(k)).getAttribute("valor"));
        paginas.add(p);
      }
    }
  }
}
